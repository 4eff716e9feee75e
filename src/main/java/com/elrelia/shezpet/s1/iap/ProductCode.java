/*
 * Maps a store id to a product code string and also computes a decoded value from a fixed hex
 * literal. create(5) yields "KT_APP_ID", create(6) yields "LGU_APP_ID", and every other id, listed
 * or not, gives an empty code. The constructor then passes the hex literal and the id to
 * SnowLeopardCrypto.decryptHex and keeps its result in decoded.
 */
package com.elrelia.shezpet.s1.iap;

import com.dalmera.pet.s1.snowleopard.SnowLeopardCrypto;

public final class ProductCode {
	
	/**
	 * Both fields start empty, are set only in the constructor and have no setters.
	 */
	private String decoded = "";
	private String code = "";
	
	// id selects the store whose product code is used
	private ProductCode(int id) {
		
		switch(id) {
		case 0:
			this.code = "";
			break;
		case 2:
			this.code = "";
			break;
		case 4:
			this.code = "";
			break;
		case 7:
			this.code = "";
			break;
		case 5:
			this.code = "KT_APP_ID";
			break;
		case 6:
			this.code = "LGU_APP_ID";
			break;
		default:
			this.code = "";
		}
		
		// Runs for every id, including those whose code is empty, so each create call does this
		// work.
		this.decoded = SnowLeopardCrypto.decryptHex("2f262b021a1e342a2b084f010d1f5a25561570113524212f2e653f2635625a2e2f091a363603222c65212035490e2e201116011b03221c741f301675380c232f3e3724005a5655010b267e23190d343742432231404e271d275a2409322b19211330113672055d1f7e2b270e040a1c4c30423d62442a21662f5610172524132f0129703a2e3f5905042f043a383834221c6341093e51322853101d5b2630233d62173211764929291920103237250b1d40331052295c2f24392e262b1c4060123f0e5f290e350a64314d36233e6d452b5f77341d5304221d320b2606531310357923380574121f0c102f57514129155b321e0f11363821562159403253400b1529177525110d0f59031111102e5e0e0728797c333909190a65180120542b4429116a3f370938446937301e7505570f32230d1d1c2b587e0210384b042d003a3f243420083571112d5b712d0c03390b3801560d2077093f0c062c150c34122e0d545b1e4b29560d66013d2d3a362c2c01131d6506503854275e0c171b0605150a217539213562232d", id);
		
	}
	
	/**
	 * The only way to build an instance, since the constructor is private; each call returns a new
	 * object.
	 */
	public static ProductCode create(int id) {
		return new ProductCode(id);
	}

	public final String getDecoded() {
		return this.decoded;
	}
	
	public final String getCode() {
		return this.code;
	}

}
