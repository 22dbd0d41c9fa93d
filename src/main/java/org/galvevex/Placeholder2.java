/*
 * Empty public class with no members.
 */
package org.galvevex;

public class Placeholder2 {
}
