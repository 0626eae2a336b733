package com.caldetix.nechargeassist.utils;

/**
 * 数组相关工具类
 * <ul>
 * <li>判断数组是否为空{@link #isEmpty(Object[])}</li>
 * <li>获取数组中的上一个元素（基本类型）{@link #getLast(int[], int, int, boolean)}
 * {@link #getLast(long[], long, long, boolean)}</li>
 * <li>获取数组中的下一个元素（基本类型）{@link #getNext(int[], int, int, boolean)}
 * {@link #getNext(long[], long, long, boolean)}</li>
 * <li>获取数组中的上一个元素（所有类型）
 * {@link #getLast(Object[], Object, boolean)}
 * {@link #getLast(Object[], Object, Object, boolean)}</li>
 * <li>获取数组中的下一个元素（所有类型）
 * {@link #getNext(Object[], Object, boolean)}
 * {@link #getNext(Object[], Object, Object, boolean)}</li>
 * </ul>
 */
public class ArrayUtils {

	private ArrayUtils() {
		throw new AssertionError();
	}

	/**
	 * 判断数组是否为空
	 * @param data
	 * @return 如果数组为<tt>null</tt>或其长度等于0返回为<tt>true</tt>
	 */
	public static <V> boolean isEmpty(V[] data) {
		return data == null || data.length == 0;
	}

	/**
	 * 
	 * 获取数组中指定元素的上一个元素
	 * @param data 待查找的数组
	 * @param target 待查找的对象
	 * @param defValue 未找到时返回的默认值
	 * @param cyclic 是否循环（即数组中第一个元素的上一个元素是数组中最后一个元素）
	 */
	public static <V> V getLast(V[] data, V target, V defValue, boolean cyclic) {
		if (isEmpty(data)) { return defValue; }
		int index = -1;
		for (int i = 0; i < data.length; i++) {
			if (ObjectUtils.isEquals(target, data[i])) {
				index = i;
				break;
			}
		}
		if (index == -1) { return defValue; }
		if (index == 0) {
			return cyclic ? data[data.length - 1] : defValue;
		}
		return data[index - 1];
	}

	/**
	 * 
	 * 获取数组中指定元素的下一个元素
	 * @param data 待查找的数组
	 * @param target 待查找的对象
	 * @param defValue 未找到时返回的默认值
	 * @param cyclic 是否循环（即数组中最后一个元素的下一个元素是数组中第一个元素）
	 */
	public static <V> V getNext(V[] data, V target, V defValue, boolean cyclic) {
		if (isEmpty(data)) { return defValue; }
		int index = -1;
		for (int i = 0; i < data.length; i++) {
			if (ObjectUtils.isEquals(target, data[i])) {
				index = i;
				break;
			}
		}
		if (index == -1) { return defValue; }
		if (index == data.length - 1) {
			return cyclic ? data[0] : defValue;
		}
		return data[index + 1];
	}

	/**
	 * 
	 * 获取数组中指定元素的上一个元素
	 * @param data 待查找的数组
	 * @param target 待查找的对象
	 * @param cyclic 是否循环（即数组中第一个元素的上一个元素是数组中最后一个元素）
	 */
	public static <V> V getLast(V[] data, V target, boolean cyclic) {
		return getLast(data, target, null, cyclic);
	}

	/**
	 * 
	 * 获取数组中指定元素的下一个元素
	 * @param data 待查找的数组
	 * @param target 待查找的对象
	 * @param cyclic 是否循环（即数组中最后一个元素的下一个元素是数组中第一个元素）
	 */
	public static <V> V getNext(V[] data, V target, boolean cyclic) {
		return getNext(data, target, null, cyclic);
	}

	/**
	 * 
	 * 获取数组中指定元素的上一个元素
	 * @param data 待查找的数组
	 * @param target 待查找的数据
	 * @param defValue 未找到时返回的默认值
	 * @param cyclic 是否循环（即数组中第一个元素的上一个元素是数组中最后一个元素）
	 */
	public static long getLast(long[] data, long target, long defValue, boolean cyclic) {
		if (data.length == 0) { throw new IllegalArgumentException("The length of source array must be greater than 0."); }
		return getLast(ObjectUtils.transformLongArray(data), target, defValue, cyclic);
	}

	/**
	 * 
	 * 获取数组中指定元素的下一个元素
	 * @param data 待查找的数组
	 * @param target 待查找的数据
	 * @param defValue 未找到时返回的默认值
	 * @param cyclic 是否循环（即数组中最后一个元素的下一个元素是数组中第一个元素）
	 */
	public static long getNext(long[] data, long target, long defValue, boolean cyclic) {
		if (data.length == 0) { throw new IllegalArgumentException("The length of source array must be greater than 0."); }
		return getNext(ObjectUtils.transformLongArray(data), target, defValue, cyclic);
	}

	/**
	 * 
	 * 获取数组中指定元素的上一个元素
	 * @param data 待查找的数组
	 * @param target 待查找的数据
	 * @param defValue 未找到时返回的默认值
	 * @param cyclic 是否循环（即数组中第一个元素的上一个元素是数组中最后一个元素）
	 */
	public static int getLast(int[] data, int target, int defValue, boolean cyclic) {
		if (data.length == 0) { throw new IllegalArgumentException("The length of source array must be greater than 0."); }
		return getLast(ObjectUtils.transformIntArray(data), target, defValue, cyclic);
	}

	/**
	 * 
	 * 获取数组中指定元素的下一个元素
	 * @param data 待查找的数组
	 * @param target 待查找的数据
	 * @param defValue 未找到时返回的默认值
	 * @param cyclic 是否循环（即数组中最后一个元素的下一个元素是数组中第一个元素）
	 */
	public static int getNext(int[] data, int target, int defValue, boolean cyclic) {
		if (data.length == 0) { throw new IllegalArgumentException("The length of source array must be greater than 0."); }
		return getNext(ObjectUtils.transformIntArray(data), target, defValue, cyclic);
	}
	
}
