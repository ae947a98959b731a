/*
 * Empty class with no members; only its type carries meaning.
 */
package com.mitario.wsplanet.event;

public class VipActivityLoginEvent {
}
