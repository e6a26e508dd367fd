/*
 * A mutable pair of ints, used for tile counts and positions.
 */
package aeParts;

public class Intint {
	public int x;
	public int y;

	public Intint(int px,int py){
		x=px;
		y=py;
	}
}
