package app.util.function;

/**
 * <p>
 *  转换一个输入值为一个输出值。
 * </p>
 *
 * @param <T> 这个转换器操作的输入类型
 * @param <R> 这个结果的操作类型
 */
@FunctionalInterface
public interface Converter<T,R>
{
    /**
     * 返回转换后的值
     *
     * @param t 转换的值
     * @return 转换结果
     */
    R apply(T t);
}
