/*
 * A cursor that starts at section 0, row 0. For example, nextRow twice and then nextSection gives
 * section 1, row 0.
 */
package com.skydoves.baserecyclerviewadapter

/**
 * Position of a row inside a [BaseAdapter]: section index and row index within that section.
 */
class SectionRow {
  private var row: Int = 0
  private var section: Int = 0

  fun row(): Int = row

  fun section(): Int = section

  fun nextRow() {
    row++
  }

  fun nextSection() {
    section++
    row = 0
  }
}
