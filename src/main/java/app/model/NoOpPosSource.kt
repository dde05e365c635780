/*
 * Declares an empty class that implements Marker and holds no state.
 */
package app.model

class NoOpPosSource: Marker
