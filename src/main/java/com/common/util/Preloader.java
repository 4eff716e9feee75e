/*
 * Empty package-private class; creating one runs only the default constructor.
 */
package com.common.util;

final class Preloader {
}
