package app.log

/**
 * A key kept in BaseLogger's queue (mode 0) for reuse.
 */
interface PooledKey
