/*
 * Creates an SLF4J logger for a given name via LoggerFactory.
 */
package app.membercard.ui

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal fun createLogger(name: String): Logger = LoggerFactory.getLogger(name)
