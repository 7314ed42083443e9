// Stand-in for the obfuscated log writer i8.e of an outside logging library: its write-error flag.
package i8

class e {
    @JvmField
    var k: Boolean = false
}
