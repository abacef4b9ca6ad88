/*
 * Interface for pickers returning one number or a number set.
 */
package com.yy.random;

import java.util.Set;

/**
 *  选号器接口
 */
public interface SelectNum
{
 public int getNumber();
 public Set<Integer> getNumbers();
}
