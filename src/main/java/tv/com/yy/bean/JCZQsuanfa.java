/*
 * Counts the bets and the highest and lowest odds products for a list of football selections under
 * a pass-mode string. GetJCZQnum asks ZuheNum for the combination sizes the mode allows. It then
 * asks GroupC for every index combination of each size and multiplies the per-selection counts and
 * odds across each combination. All three methods are static and keep no state between calls.
 */
package tv.com.yy.bean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class JCZQsuanfa {
	/***
	 * 竞彩足球按过关方式计算注数及最大、最小SP
	 */
	public static JCZQSP GetJCZQnum(List<JCZQattribute> selected,String ggway){
		// result.num is the summed bet count. result.maxsp and result.minsp are picked from SP
		// only after every size is processed, so the order of sizes returned by ZuheNum does not
		// change the result.
		JCZQSP result = new JCZQSP();
        // An unrecognised ggway gives an empty list, and so does an empty selected list. No
        // combinations then run, and the result is num 0 with maxsp and minsp both 0.
        List<Integer> sizes = ZuheNum(ggway);
        List<Double> SP = new LinkedList<Double>();
        List<Integer> indexes = new LinkedList<Integer>();
        int p = 0;
        int num = 0;
        double maxsp = 0;
        // indexes holds the indices 0..n-1 of the selections, so combinations can be built as index
        // lists.
        for (p = 0; p < selected.size(); p++) {
            indexes.add(p);
        }
        
        // Example: two selections with getballsnum 2 and 3 and ggway "2*1" give sizes [2] and one
        // combination [0,1], so x = 2*3 = 6 and num is 6.
        for (int k = 0; k < sizes.size(); k++) {
            List<List<Integer>> zuhe = new LinkedList<List<Integer>>();
            zuhe = GroupC(indexes, sizes.get(k));
            int y=0;
            double maxsp2=0;
            for (int i = 0; i < zuhe.size(); i++) {
                // x, maxsp1 and minsp start at 1 because each is a product over the selections in
                // one combination.
                int x = 1;
                double maxsp1=1;
                double minsp = 1;
                for (int j = 0; j < zuhe.get(i).size(); j++) {
                    x *= selected.get(zuhe.get(i).get(j)).getballsnum();
                    maxsp1*=selected.get(zuhe.get(i).get(j)).getSP("max");
                    minsp*=selected.get(zuhe.get(i).get(j)).getSP("min");
                }
                // y and maxsp2 collect this size's totals before they are added into num and
                // maxsp.
                y += x;
                maxsp2+=maxsp1;
                // Each combination's minimum product is stored separately, so the final minimum is
                // the smallest single combination. Maxima are only ever added into a running sum.
                SP.add(minsp);
            }
            num += y;
            maxsp+=maxsp2;
        }
        // Adding the total max last means SP is never empty, so SP.get(0) below cannot fail.
        // result.maxsp ends up at least this total.
        SP.add(maxsp);
       result.num=num;
       result.maxsp=SP.get(0);
       result.minsp=SP.get(0);
       
       // A single scan finds both extremes. minsp becomes the smallest per-combination min
       // product, and maxsp becomes the larger of the summed max and any single min product.
       for(int i=0;i<SP.size();i++){
    	   if(result.maxsp<SP.get(i)){
    		   result.maxsp=SP.get(i);
    	   }
    	   if(result.minsp>SP.get(i)){
    		   result.minsp=SP.get(i);
    	   }
       }
       
       return result;
	}
	
    /**
     * Returns every n-element combination of l as new lists, keeping l's order. For each position
     * i it recurses with n-1 on the elements after i and puts l.get(i) at the front of each
     * result, so [0,1,2] with n 2 gives [0,1], [0,2], [1,2]. If n is larger than l.size(), the
     * recursion ends on an empty list and nothing is returned.
     */
    public static List<List<Integer>> GroupC(List<Integer> l, int n) {
        List<List<Integer>> o = new LinkedList<List<Integer>>();
        if (n == 1) {
            for (Integer p : l) {
                List<Integer> lt = new LinkedList<Integer>();
                lt.add(p);
                o.add(lt);
            }
            return o;
        }
        for (int i = 0; i < l.size(); i++) {
            List<Integer> ltemp = new LinkedList<Integer>();
            for (int j = i + 1; j < l.size(); j++) {
                ltemp.add(l.get(j));
            }
            List<List<Integer>> ot = GroupC(ltemp, n - 1);
            for (List<Integer> q : ot) {
                // q was built by the recursive call, so prepending to it leaves l untouched.
                q.add(0, l.get(i));
                o.add(q);
            }
        }
        return o;
    }
	
    /**
     * Maps a pass-mode string to the combination sizes that GetJCZQnum enumerates, for example
     * "3*4" to [2, 3] and "5*31" to [5, 4, 3, 2, 1]. The listed modes must match exactly, and any
     * other string falls through to the two checks below.
     */
    public static List<Integer> ZuheNum(String ggway) {
        List<Integer> l = new ArrayList<Integer>();
        if (ggway.equals("3*3")) {
            l.add(2);
        } else if (ggway.equals("3*4")) {
            l.add(2);
            l.add(3);
        } else if (ggway.equals("3*7")) {
            l.add(1);
            l.add(2);
            l.add(3);
        } else if (ggway.equals("4*4")) {
            l.add(3);
        } else if (ggway.equals("4*5")) {
            l.add(3);
            l.add(4);
        } else if (ggway.equals("4*6")) {
            l.add(2);
        } else if (ggway.equals("4*11")) {
            l.add(2);
            l.add(3);
            l.add(4);
        } else if (ggway.equals("4*15")) {
            l.add(2);
            l.add(3);
            l.add(4);
            l.add(1);
        } else if (ggway.equals("5*5")) {
            l.add(4);
        } else if (ggway.equals("5*6")) {
            l.add(4);
            l.add(5);
        } else if (ggway.equals("5*10")) {
            l.add(2);
        } else if (ggway.equals("5*16")) {
            l.add(5);
            l.add(4);
            l.add(3);
        } else if (ggway.equals("5*20")) {
            l.add(2);
            l.add(3);
        } else if (ggway.equals("5*26")) {
            l.add(5);
            l.add(4);
            l.add(3);
            l.add(2);
        } else if (ggway.equals("5*31")) {
            l.add(5);
            l.add(4);
            l.add(3);
            l.add(2);
            l.add(1);
        } else if (ggway.equals("6*6")) {
            l.add(5);
        } else if (ggway.equals("6*7")) {
            l.add(6);
            l.add(5);
        } else if (ggway.equals("6*15")) {
            l.add(2);
        } else if (ggway.equals("6*20")) {
            l.add(3);
        } else if (ggway.equals("6*22")) {
            l.add(6);
            l.add(5);
            l.add(4);
        } else if (ggway.equals("6*35")) {
            l.add(3);
            l.add(2);
        } else if (ggway.equals("6*42")) {
            l.add(3);
            l.add(6);
            l.add(4);
            l.add(5);
        } else if (ggway.equals("6*50")) {
            l.add(3);
            l.add(2);
            l.add(4);
        } else if (ggway.equals("6*57")) {
            l.add(3);
            l.add(2);
            l.add(4);
            l.add(5);
            l.add(6);
        } else if (ggway.equals("6*63")) {
            l.add(3);
            l.add(2);
            l.add(4);
            l.add(5);
            l.add(6);
            l.add(1);
        } else if (ggway.equals("7*7")) {
            l.add(6);
        } else if (ggway.equals("7*8")) {
            l.add(6);
            l.add(7);
        } else if (ggway.equals("7*21")) {
            l.add(5);
        } else if (ggway.equals("7*35")) {
            l.add(4);
        } else if (ggway.equals("7*120")) {
            l.add(3);
            l.add(2);
            l.add(4);
            l.add(5);
            l.add(6);
            l.add(7);
        } else if (ggway.equals("8*8")) {
            l.add(7);
        } else if (ggway.equals("8*9")) {
            l.add(8);
            l.add(7);
        } else if (ggway.equals("8*28")) {
            l.add(6);
        } else if (ggway.equals("8*56")) {
            l.add(5);
        } else if (ggway.equals("8*70")) {
            l.add(4);
        } else if (ggway.equals("8*247")) {
            l.add(3);
            l.add(2);
            l.add(4);
            l.add(5);
            l.add(6);
            l.add(7);
            l.add(8);
        }
        // A mode ending in "*1" adds one size, the number before it, so "4*1" gives [4]. A
        // non-numeric prefix makes parseInt throw NumberFormatException.
        if (ggway.endsWith("*1")) {
            l.add(Integer.parseInt(ggway.replace("*1", "")));// n串1
        }
        // Size 1 makes each selection its own combination.
        if (ggway.equals("单关")) {
            l.add(1);// 单关
        }
        return l;
    }
}
