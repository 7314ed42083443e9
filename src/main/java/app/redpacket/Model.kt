package app.redpacket

/** The base of the types that ReflectiveFactory builds through their no-argument constructor. */
open class Model
