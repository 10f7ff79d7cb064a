/*
 * Two constant int arrays, of two and five values, exposed statically.
 */
package unnamed;

public final class AttrIds
{
public static final int[] first = { 2130771968, 2130771969 };
public static final int[] second = { 2130771970, 2130771971, 2130771972, 2130771973, 2130771974 };



}
