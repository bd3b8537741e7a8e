/*
 * Holds an operation's outcome as a success flag plus either a result or a Throwable; each
 * secondary constructor sets the other slot to null.
 */
package com.garlanix.tg.ent.common.base.response

data class ComponentResponseBean<T>(
    val isSuccess: Boolean = false,
    val result: T?,
    val e: Throwable? = null
) {

    constructor(
        isSuccess: Boolean,
        result: T?
    ) : this(
        isSuccess,
        result,
        null
    )

    constructor(
        isSuccess: Boolean,
        e: Throwable?
    ) : this(
        isSuccess,
        null,
        e
    )
}
