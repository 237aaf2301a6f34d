package collector;

import cn.hutool.core.annotation.h_2;
import cn.hutool.core.bean.d;
import cn.hutool.core.collection.c_2;
import cn.hutool.core.map.g;

import java.util.stream.Collector;

import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Collector whose five parts are fixed at construction. Each accessor returns the exact object
 * passed to the constructor, so every call yields the same instance and the characteristics set is
 * shared, not copied.
 */
public final class StreamCollector
implements Collector {
    public final d supplierFn;
    public final c_2 accumulatorFn;
    public final h_2 combinerFn;
    public final g finisherFn;
    public final Set characteristicSet;

    public StreamCollector(d supplierFn, c_2 accumulatorFn, h_2 combinerFn, g finisherFn, Set characteristicSet) {
        this.supplierFn = supplierFn;
        this.accumulatorFn = accumulatorFn;
        this.combinerFn = combinerFn;
        this.finisherFn = finisherFn;
        this.characteristicSet = characteristicSet;
    }

    @Override
    public final Set characteristics() {
        return this.characteristicSet;
    }

    @Override
    public final BiConsumer accumulator() {
        return this.accumulatorFn;
    }

    @Override
    public final BinaryOperator combiner() {
        return this.combinerFn;
    }

    @Override
    public final Function finisher() {
        return this.finisherFn;
    }

    @Override
    public final Supplier supplier() {
        return this.supplierFn;
    }
}
