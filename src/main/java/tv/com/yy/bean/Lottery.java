/*
 * Holds a lottery code and a name. toString returns only the name, so the code never shows when
 * the object is printed.
 */
package tv.com.yy.bean;

public class Lottery {
	public String locode;
    public String lotteryname;
    
    public Lottery(){}
    
    public Lottery(String locode, String lotteryname){    	
    	this.locode=locode;
    	this.lotteryname=lotteryname;
    }
    
    @Override
    public String toString(){
    	return lotteryname;
    }
}
