/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package ai.ezl.card

class EzlReissueStub
