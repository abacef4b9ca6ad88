/*
 * Lays a sequence of results into a six-row grid, starting a new column in row 0 whenever the
 * value changes. Repeats stack downward and turn right when the bottom row or an occupied cell is
 * reached. zhuan fills the grid and records the widest used column count in len, and zh then
 * flattens rows 0 to 5 over that many columns.
 */
package com.yy.util;

import java.util.LinkedList;
import java.util.List;

public class K3ChartDataTransform {

	/**
	 * Set once a run has turned right, so later repeats in that run keep moving right instead of
	 * down.
	 */
	private Boolean tong=false;
	/**
	 * Widest column count used so far; it only grows across zhuan calls on the same instance, and
	 * zh reads it.
	 */
	int len=1;
	
	public int getcolumnLength(){
		return len;
	}
	
	/**
	 * When not null, daxiao must be non-empty, since element 0 is placed unconditionally; a null
	 * array gives an all-empty grid. Two values count as the same run when either contains the
	 * other. Example with a, a, b and l=3: a goes to [0][0], the repeat goes down to [1][0], then
	 * b scans row 0, finds [0][1] free, and len becomes 2.
	 */
	public String[][] zhuan(String[] daxiao,int l){
		String[][] scr=new String[6][l];
		if(daxiao!=null){
			for(int i=0;i<6;i++){
				for(int j=0;j<l;j++){
					scr[i][j]="";
				}
			}
			
			int i=0;
			int x=0;
			int y=0;
			scr[x][y]=daxiao[i];
			while(y<l && (i+1)<daxiao.length){
				i++;
				if((!daxiao[i].contains(daxiao[i-1])) && (!daxiao[i-1].contains(daxiao[i]))){
						if(daxiao[i].contains(daxiao[i-1]) && daxiao[i-1].contains(daxiao[i])){
							return scr;
						}
						y=0;
						x=0;
						tong=false;
						// Compares by reference against the literal used to clear cells, so only
						// untouched cells count as free; reaching column l stops filling.
						while(scr[x][y]!="" ){
							y++;
							if(y==l) return scr;
							if(len<(y+1))
							len=y+1;
						}
			    	scr[x][y]=daxiao[i];
				}else if((scr[(x+1)%6][y]=="") && x<5 && !tong){
					scr[x+1][y]=daxiao[i];
					x++;
				}else if(i<(daxiao.length)){
					if(y+1==l) return scr;
					scr[x][y+1]=daxiao[i];
					y++;
					if(len<(y+1))
					len=y+1;
					tong=true;
				}
			}
		}else{
			for(int i=0;i<6;i++){
				for(int j=0;j<l;j++){
					scr[i][j]="";
				}
			}
		}
		return scr;
		
	}
	
	/**
	 * Row-major order: row 0, columns 0 to len-1, then row 1, and so on, giving 6*len entries; scr
	 * must have at least len columns.
	 */
	public List<String> zh(String[][] scr){
		List<String> l=new LinkedList<String>();
		for(int i=0;i<6;i++){
			for(int j=0;j<len;j++){
				l.add(scr[i][j]);
			}
		}
		return l;
	}
}
