/*
 * Wraps one total, which is 0 when the class is built without an argument.
 */
package com.talletia.zmall.api.entity

class TotalCount(val total: Int = 0)
