/*
 * Immutable polar point, an angle in radians plus a radius. It converts to and from libGDX
 * Vector2. Addition and subtraction go through Cartesian form, and rotate keeps angles in the
 * range (-π, π].
 */
package com.ixririx.extras;

import com.badlogic.gdx.math.Vector2;

public class Polar{
	public final float theta;
	public final float radius;	
	
	public Polar(float theta, float radius){
		this.theta = theta;
		this.radius = radius;
	}
	
	public static Polar rotate(Polar p, float theta){
		//rotaciona p em theta radianos
		theta += p.theta;
		final float PI = (float)Math.PI;
		final float PI2 = 2*(float)Math.PI;
		while(theta > PI)  theta -= PI2;
		while(theta <= -PI) theta += PI2;
		
		return new Polar(theta, p.radius);
	}
	
	public static Polar fromCartesian(Vector2 p){
		// atan2 takes y first and gives the angle of (x, y). The radius is its Euclidean length.
		return new Polar((float)Math.atan2(p.y, p.x), (float)Math.sqrt(Math.pow(p.x, 2)+Math.pow(p.y,2)));
	}
	
	public Vector2 getCartesian(){
		return new Vector2((float)(radius*Math.cos(theta)), (float)(radius*Math.sin(theta)));
	}
	
	/**
	 * Adds component-wise in Cartesian form, then converts back.
	 */
	public Polar plus(Polar p){
		Vector2 here = this.getCartesian();
		Vector2 there = p.getCartesian();
		Vector2 total = new Vector2(here.x + there.x, here.y + there.y);
		
		return fromCartesian(total);
	}
	
	public Polar minus(Polar p){
		Vector2 here = this.getCartesian();
		Vector2 there = p.getCartesian();
		Vector2 difference = new Vector2(here.x - there.x, here.y - there.y);
		
		return fromCartesian(difference);
	}
}
