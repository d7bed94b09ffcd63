package app.editor.bitmap

/** The side of a collage cell that a border drag moves. */
enum class Edge {
    TOP, LEFT, RIGHT, BOTTOM
}
