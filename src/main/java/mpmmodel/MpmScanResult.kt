package mpmmodel

/**
 * A scanned merchant QR code as the MPM view model holds it.
 */
class MpmScanResult
