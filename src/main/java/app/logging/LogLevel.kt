package app.logging

/**
 * Log levels, lowest first, so that `configured <= level` tells whether a message is written.
 */
enum class LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
