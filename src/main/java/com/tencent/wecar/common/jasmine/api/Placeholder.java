/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tencent.wecar.common.jasmine.api;

class Placeholder {
}
