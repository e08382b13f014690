package com.ixririx.extras;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.Random;
import java.util.Vector;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;

public class SmartAutoShooter implements AutoShooter{
	Sprite coinSprite;
	BoundCamera camera;	
	Vector<Sprite> nailSprites;
	float h, w, coinSize, nailSize;
	
	/**
	 * nailSprites must hold at least one sprite, since nail size is read from element 0.
	 */
	public SmartAutoShooter(Sprite coinSprite, BoundCamera camera, Vector<Sprite> nailSprites){
		this.coinSprite = coinSprite;
		this.camera = camera;
		this.nailSprites = nailSprites;
		h = camera.getHeight();
		w = camera.getWidth();
		coinSize = this.coinSprite.getWidth();
		nailSize = nailSprites.elementAt(0).getWidth();
	}
	
	/**
	 * This needs at least three nails. It aims from the coin centre straight at nail 2's centre.
	 */
	public void shoot2nail_test(Body coinBody){
		float raio = coinSize/2;
		float x = coinSprite.getX()+raio;
		float y = coinSprite.getY()+raio;
		Sprite nail = nailSprites.elementAt(2);
		float nailraio = nail.getWidth()/2;
		float nailx = nail.getX()+nailraio;		
		float naily = nail.getY()+nailraio;
		
		float targetX = nailx;
		float targetY = naily;
		float impulseX = targetX-x;
		float impulseY = targetY-y;
		float pointX = coinBody.getPosition().x;
		float pointY = coinBody.getPosition().y;		
		coinBody.applyLinearImpulse(impulseX, impulseY, pointX, pointY);		
				
		Log.d("MyApp", String.format("%f", x));
		Log.d("MyApp", String.format("%f", nailx));
		Log.d("MyApp", String.format("%f", impulseX));
	}
	
	/**
	 * This needs at least three nails and aims via nail 2 toward the right goal.
	 */
	public void shootTest2(Body coinBody){
		float coinRadius = coinSize/2;
		Vector2 coin = new Vector2(coinSprite.getX()+coinRadius, 
				coinSprite.getY()+coinRadius);
		Vector2 goal = new Vector2(w/2+coinRadius*2.1f, h);
		
		Sprite nailSprite = nailSprites.elementAt(2);
		float nailRadius = nailSprite.getWidth()/2;
		Vector2 nail = new Vector2(nailSprite.getX()+nailRadius,
				nailSprite.getY()+nailRadius);
		
		Vector2 target = getTarget(coin, coinRadius, nail, nailRadius, goal);
		
		float impulseX = target.x-coin.x;
		float impulseY = target.y-coin.y;
		float pointX = coinBody.getPosition().x;
		float pointY = coinBody.getPosition().y;
		coinBody.applyLinearImpulse(impulseX, impulseY, pointX, pointY);		
	}
	
	@Override
	public void shoot(final Body coinBody){
		Vector<Vector2> targets = new Vector<Vector2>();
		float coinRadius = coinSize/2;
		Vector2 coin = new Vector2(coinSprite.getX()+coinRadius, 
				coinSprite.getY()+coinRadius);
		
		Vector<Vector2> goals = new Vector<Vector2>();
		// There are two goals at the top edge, 2.1 coin radii either side of centre. With w=800
		// and radius 20, they sit at x 358 and 442.
		goals.add(new Vector2(w/2-coinRadius*2.1f, h));
		goals.add(new Vector2(w/2+coinRadius*2.1f, h));
		// Indices 0 and 1 are the goals themselves. After that come two per nail in goal order, so
		// index k belongs to nail (k-2)/2 and goal k%2, as logged.
		targets.add(goals.elementAt(0));
		targets.add(goals.elementAt(1));
		
		float nailRadius = nailSize/2;
		Vector<Vector2> nails = new Vector<Vector2>();
		for(Sprite nailSprite : nailSprites){
			Vector2 nail = new Vector2(nailSprite.getX()+nailRadius,
					nailSprite.getY()+nailRadius);
			nails.add(nail);
			
			for(Vector2 goal : goals){
				Vector2 target = getTarget(coin, coinRadius, nail, nailRadius, goal);
				targets.add(target);
			}
		}
		
		Random random = new Random();
		int targetPos = random.nextInt(2);
		Vector2 target = targets.elementAt(targetPos);

		//Escolhe primeiro resultado que não colide com nenhum rego
		int tgt = 0;
		// If every target collides, the random pick from the two goals stands.
		for(tgt = 0; tgt < targets.size(); tgt++){
			String str =  String.format("Target %d (nail %d, goal %d)", tgt, tgt/2-1, tgt%2);
			Log.d("MyApp", str);
			Vector2 tgtObj = targets.elementAt(tgt);
			if(!hasCollision(coin, coinRadius, tgtObj, nails, nailRadius)){
				str += " - sem colisao";
				Log.d("MyApp", str);
				target = tgtObj;
				break;
			}
		}
		
		final float impulseX = target.x-coin.x;
		final float impulseY = target.y-coin.y;
		final float pointX = coinBody.getPosition().x;
		final float pointY = coinBody.getPosition().y;
		System.gc();
		
		// On the coin's updates, so the impulse lands between steps of the physics world.
		coinSprite.registerUpdateHandler(new TimerHandler(0.1f,
			new ITimerCallback() {							
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					coinBody.applyLinearImpulse(impulseX, impulseY, pointX, pointY);			
				}
			}
		));
	}
	
	/**
	 * The coin is taken as colliding if a nail centre lies along its path and within one coin
	 * radius and one nail radius of that line.
	 */
	private boolean hasCollision(Vector2 coin, float coinRadius, Vector2 target,
									Vector<Vector2> nails, float nailRadius){
		//Retorna true se a bola, indo até o alvo, colide com algum rego
		//Converte para coordenadas polares
		Polar pcoin = Polar.fromCartesian(coin);
		Polar ptarget = Polar.fromCartesian(target);
		Vector<Polar> pnails = new Vector<Polar>();
		for(Vector2 nail : nails) pnails.add(Polar.fromCartesian(nail));
		
		//Translada para o sistema de referência da bola
		Polar pcoin2 = pcoin.minus(pcoin);
		ptarget = ptarget.minus(pcoin);
		Vector<Polar> pnails2 = new Vector<Polar>();
		for(Polar pnail : pnails) pnails2.add(pnail.minus(pcoin));
		
		//rotaciona para ângulo desejado serpassar horizontalmente da bola até o alvo
		float angCorrection = ptarget.theta;
		pcoin2 = Polar.rotate(pcoin2, -angCorrection);
		ptarget = Polar.rotate(ptarget ,-angCorrection);
		Vector<Polar> pnails3 = new Vector<Polar>();
		for(Polar pnail : pnails2) pnails3.add(Polar.rotate(pnail, -angCorrection));			
		
		int i = 0;
		Vector2 coin2 = pcoin2.getCartesian();
		Vector2 target2 = ptarget.getCartesian();
		for(Polar pnail : pnails3){
			Vector2 nail2 = pnail.getCartesian();
			int signal = 1;
			Log.d("MyApp", String.format(
					"  Nail %d: c%.0f,%.0f;t%.0f,%.0f;n%.0f,%.0f | %.0f <= %.0f <= %.0f | %.0f < %.0f", 
					i++, coin2.x, coin2.y, target2.x, target2.y, nail2.x, nail2.y, 
					coin2.x, signal*nail2.x, target2.x, Math.abs(nail2.y), coinRadius + nailRadius));
			
			// The nail must lie between the coin and the target along x, and closer than
			// coinRadius + nailRadius to the path.
			if(coin2.x <= signal*nail2.x && signal*nail2.x <= target2.x){
				if(Math.abs(nail2.y) < coinRadius + nailRadius) return true;
			}
		}
		return false;
	}
	
	/**
	 * This returns a point beside the nail, in field coordinates, for the coin centre to aim at.
	 */
	private Vector2 getTarget(Vector2 coin, float coinRadius, Vector2 nail, float nailRadius, Vector2 goal){		
		Vector2 target;
		Polar pcoin = Polar.fromCartesian(coin);
		Polar pnail = Polar.fromCartesian(nail);
		Polar pgoal = Polar.fromCartesian(goal);
			
		//Translada para o sistema de referência do rego
		pcoin = pcoin.minus(pnail);
		Polar pnail2 = pnail.minus(pnail);
		Polar pgoal2 = pgoal.minus(pnail);
			
		//Calcula o ângulo de correção do rego
		float angCorrection = (pcoin.theta + pgoal2.theta)/2;
		
		//Aplica a correção sobre bola, rego e goal
		pcoin = Polar.rotate(pcoin, -angCorrection);
		Polar pnail3 = Polar.rotate(pnail2, -angCorrection);
		Polar pgoal3 = Polar.rotate(pgoal2, -angCorrection);
		float angle = 0;
		if(pcoin.theta > pnail3.theta) angle = (float)Math.PI;
		// Angle 0 or PI puts the target on one side of the nail along the rotated axis. The
		// distance is 2 less than the touching distance; with radii 20 and 8, that is 26.
		Polar ptarget = new Polar(angle, coinRadius+nailRadius-2);
			
		//Reverte a correção para posicionar target
		pcoin = Polar.rotate(pcoin, angCorrection);
		pnail2 = Polar.rotate(pnail3, angCorrection);
		pgoal2 = Polar.rotate(pgoal3, angCorrection);
		ptarget = Polar.rotate(ptarget, angCorrection);	
			
		//Translada para o sistema de referência do campo
		pcoin = pcoin.plus(pnail);
		pnail = pnail2.plus(pnail);
		pgoal = pgoal2.plus(pnail);
		target = ptarget.plus(pnail).getCartesian();
			
		return target;	
	}
}
