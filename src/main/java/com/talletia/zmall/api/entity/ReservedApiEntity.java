/*
 * Final class with no members, carrying no data or behavior.
 */
package com.talletia.zmall.api.entity;

public final class ReservedApiEntity {
}
