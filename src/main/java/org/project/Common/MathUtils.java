/*
 * Wraps one shared Random and float versions of Math's trigonometry (in radians) for the game
 * code.
 */
package org.project.Common;

import java.util.Random;

public class MathUtils {
	private static Random m_random = new Random();

	// 0 to n, both included
	public static int random(int n)
	{
		// nextInt needs a positive bound, so n must be 0 or more and below Integer.MAX_VALUE;
		// random(3) gives 0, 1, 2 or 3.
		return m_random.nextInt(n + 1);
	}

	// 0 included to f excluded
	public static float random(float f)
	{
		return m_random.nextFloat() * f;
	}

	public static float cos(float ftRadian)
	{
		return (float) Math.cos(ftRadian);
	}

	public static float sin(float ftRadian)
	{
		return (float) Math.sin(ftRadian);
	}

	public static float atan2(float y, float x)
	{
		return (float) Math.atan2(y, x);
	}
}
