package app.model

/**
 * Marks a model that list screens show as a row.
 */
interface ListItem
