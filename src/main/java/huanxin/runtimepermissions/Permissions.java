/*
 * Three possible results of a permission lookup.
 */
package huanxin.runtimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
