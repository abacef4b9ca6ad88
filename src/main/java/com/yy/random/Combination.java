/*
 * Collects every size-m combination of the first n elements of an array as lists, by recursing
 * over a shared index buffer b.
 */
package com.yy.random;

import java.util.ArrayList;
import java.util.List;

public class Combination {  
	
    private List<List<Integer>> combinations;  
      
    public List<List<Integer>> getCombinations() {  
        return combinations;  
    }  
  
    public Combination() {  
        combinations = new ArrayList<List<Integer>>();  
    }  
  
    /**
     * Call with m equal to mFinal and b at least that long. Each level fixes b[m-1] from high to
     * low index and recurses for the rest. At m 1 it copies a[b[0..mFinal-1]] into a new list.
     */
    public void combine(Integer[] a, Integer n, Integer[] b, Integer m, Integer mFinal) {  
        for (int i = n; i >= m; i--) {  
            b[m - 1] = i - 1;  
            if (m > 1) {  
            	combine(a, i - 1, b, m - 1, mFinal);  
            }  
            else {    
                StringBuffer sb = new StringBuffer();
                List<Integer> list = new ArrayList<Integer>();
                for (int j = 0; j <= mFinal - 1; j++) {  
                	list.add(a[b[j]]);
                    sb.append(a[b[j]]);  
                    sb.append(" ");  
                }  
                combinations.add(list);
            }  
        }  
    }  
      
    public static void main(String[] args) {  
       
        // 13 choose 8 gives 1287 lists; the first uses indices 5..12, that is 9,2,8,11,3,7,10,13.
        Integer[] a = {5,12,1,4,6,9,2,8,11,3,7,10,13};
        Integer n = a.length;
        Integer m = 8;
		Integer[] b = new Integer[m];  
		Combination c = new Combination();
		
		c.combine(a, n, b, m, m);
		System.out.println(c.getCombinations().size());
		System.out.println(c.getCombinations().subList(0,10));
         
    }  
  
}
