package cardscan

/**
 * A card scan a web page asks for through the in-app browser bridge (credit card or ID card).
 */
interface CardScanEvent
