/*
 * Package-private final class with no members, so it holds no state or behaviour.
 */
package com.elrelia.shezpet.s1.prefs;

final class QueueInitializer {
}
