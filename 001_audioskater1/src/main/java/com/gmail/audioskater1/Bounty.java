/*
 * Plain mutable holder for one bounty: the amount, the target name exactly as the bounty command
 * received it, and the sender who posted it.
 */
package com.gmail.audioskater1;

public class Bounty 
{
	 /**
	  * Only positive, finite values are stored here by the bounty command in Main.
	  */
	 float amount;
	 String killerPlayerName;
	 String bountyOwner;
	 
	 public float getAmount() 
	 {
		 return this.amount;
	 }
	 public void setAmount(float value) 
	 {
		 this.amount = value;
	 }
	 public String getKillerPlayerName() 
	 {
		 return this.killerPlayerName;
	 }
	 public void setKillerPlayerName(String value) 
	 {
		 this.killerPlayerName = value;
	 }
	 public String getBountyOwner() 
	 {
		 return this.bountyOwner;
	 }
	 public void setBountyOwner(String value) 
	 {
		 this.bountyOwner = value;
	 }
}
