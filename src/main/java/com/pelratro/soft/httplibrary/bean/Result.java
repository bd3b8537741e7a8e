package com.pelratro.soft.httplibrary.bean;

/**
 * The same envelope as HttpResult, under the name most APIs return.
 */
public class Result<T> extends HttpResult<T> {
}
