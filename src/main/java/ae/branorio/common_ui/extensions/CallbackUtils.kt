/*
 * Each helper calls the block only when every argument is non-null, passing them as non-null
 * types. Otherwise it returns null without calling the block. A null result therefore cannot tell
 * a null argument apart from a block that returned null.
 */
package ae.branorio.common_ui.extensions

fun <T1, T2, T3, R> letAll3(first: T1?, second: T2?, third: T3?, block: (T1, T2, T3) -> R): R? =
    if (first != null && second != null && third != null) {
        block(first, second, third)
    } else {
        null
    }

fun <T1, T2, R> letAll2(first: T1?, second: T2?, block: (T1, T2) -> R): R? =
    if (first != null && second != null) {
        block(first, second)
    } else {
        null
    }
