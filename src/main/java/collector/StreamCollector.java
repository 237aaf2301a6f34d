/*
 * Adapts five supplied parts (supplier, accumulator, combiner, finisher and characteristic set)
 * into a java.util.stream.Collector. It stores them in public final fields and returns each one
 * unchanged from the matching interface method. Nothing is checked, copied or wrapped, so the
 * collector behaves exactly as the given functions do.
 */
package collector;

import java.util.stream.Collector;

import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Supplier;

public final class StreamCollector
implements Collector {
    public final Supplier supplierFn;
    public final BiConsumer accumulatorFn;
    public final BinaryOperator combinerFn;
    public final Function finisherFn;
    public final Set characteristicSet;

    public StreamCollector(Supplier supplierFn, BiConsumer accumulatorFn, BinaryOperator combinerFn, Function finisherFn, Set characteristicSet) {
        this.supplierFn = supplierFn;
        this.accumulatorFn = accumulatorFn;
        this.combinerFn = combinerFn;
        this.finisherFn = finisherFn;
        this.characteristicSet = characteristicSet;
    }

    /**
     * Streams read this set to choose shortcuts, such as skipping the finisher under
     * IDENTITY_FINISH or accumulating concurrently under CONCURRENT.
     */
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
