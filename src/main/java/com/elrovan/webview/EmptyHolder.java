/*
 * Declares a package-private class with no fields or methods.
 */
package com.elrovan.webview;

class EmptyHolder {


}
