/*
 * Measures how long the UI thread takes to run a task posted at the front of its queue, and
 * reports waits longer than a threshold as frame render time metrics. A single-thread scheduler
 * named lr-frame-tracker calls onTick, which after start() runs trackFrame. trackFrame keeps one
 * probe in flight and, once the UI thread has stamped the probe's end time, records the gap. Slow
 * gaps collect in a metric builder, and maybeCaptureMetrics hands that builder to the EventAdder
 * when the URL changes, the time window ends or the measurement limit is reached.
 */
package com.bravemex.core.performance;

import com.bravemex.core.EventAdder;
import com.bravemex.core.EventType;
import com.bravemex.core.util.Clock;
import com.bravemex.core.util.IntervalExecutor;
import com.bravemex.core.util.NamedThreadFactory;
import com.bravemex.core.util.UIThread;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

import lr.metrics.Metrics$Measurement;
import lr.metrics.Metrics$Metric;

/**
 * Track the amount of time it takes between each frame.
 */
public class FrameTracker {

    private final IntervalExecutor executor;

    /**
     * Starts paused, so ticks do nothing until start() is called.
     */
    private boolean paused = true;

    // Max number of render events to capture
    private final int maxMeasurements;

    // maximum duration, in ms, of a metric batch
    private final int maxWindowMs;

    // Time of the last metric submission attempt
    private long lastCaptureTime;

    private Metrics$Metric.Builder metricBuilder;

    private final String urlKey = "url";

    public FrameTracker(EventAdder eventAdder) {
        // Defaults to at most 10 measurements per batch and a 20000 ms window.
        this(eventAdder, 10, 20000);
    }

    protected FrameTracker(EventAdder eventAdder, int maxMeasurements, int maxWindowMs) {
        this.maxMeasurements = maxMeasurements;
        this.maxWindowMs = maxWindowMs;
        this.adderRef = new WeakReference<>(eventAdder);
        // The first batch window is counted from construction time.
        this.lastCaptureTime = this.clock.millis();
        this.resetMetric();
        this.executor = new IntervalExecutor(NamedThreadFactory.singleThreadScheduler("lr-frame-tracker"), this::onTick, 100, 100);
    }

    /**
     * Zero means no probe is pending; otherwise it holds the clock time at which the current probe
     * was posted.
     */
    private long frameStartTime = 0;
    /**
     * Written by the probe on the UI thread and read and cleared on the tracker thread, hence
     * atomic; it stays zero until the probe has run.
     */
    private final AtomicLong frameEndTime = new AtomicLong(0);

    WeakReference adderRef;
    /**
     * Returns the adder while it is still reachable; once it has been collected, the tracker
     * disables itself and callers must stop.
     */
    private EventAdder getAdder() {
        EventAdder adder = (EventAdder) adderRef.get();
        if (null == adder) {
            disable();
            return null;
        }

        return adder;
    }

    Clock clock = new Clock.SystemUTCClock();

    int slowFrameThresholdMs = 700;

    private void resetMetric() {
        this.metricBuilder = Metrics$Metric.newBuilder();
        metricBuilder.setMetricType(Metrics$Metric.MetricType.mobileFrameRenderTime);
    }

    private void trackFrame() {
        // Batching runs before the new measurement is added, so a flush sends only earlier
        // measurements. recordRenderTime must also run before frameStartTime is cleared, because
        // it stamps the measurement with that start time.
        if (frameEndTime.get() > 0) {
            maybeCaptureMetrics();
            recordRenderTime(frameEndTime.getAndSet(0) - frameStartTime);
            frameStartTime = 0;
        }

        // While the UI thread has not yet run the last probe, ticks leave the start time alone, so
        // a blocked UI thread yields one long gap rather than many short ones.
        if (frameStartTime == 0) {
            frameStartTime = clock.millis();
            UIThread.postAtFrontOfQueue(() -> frameEndTime.set(clock.millis())); // set once the UI thread runs this task
        }
    }

    public void disable() {
        paused = true;
        if (this.executor != null) {
            this.executor.stop();
        }
        // The recorded URL extra stays in the builder; only the measurements are dropped.
        metricBuilder.clearMeasurements();
    }

    protected void maybeCaptureMetrics() {

        EventAdder adder = getAdder();
        if (null == adder) {
            return;
        }
        String currentUrl = adder.getActivityURL();
        String recordedUrl = metricBuilder.getExtraMap().get(urlKey);

        // For a batch with no URL yet, the call only records the URL and never flushes.
        if (recordedUrl == null || recordedUrl.isEmpty()) {
            metricBuilder.putExtra(urlKey, currentUrl);
            return;
        }

        long timeElapsed = clock.millis() - this.lastCaptureTime;
        // With the defaults, a batch is kept while the URL is unchanged, at most 20000 ms have
        // passed since the last flush and fewer than 10 measurements are held; the call after the
        // tenth slow frame therefore flushes.
        if (currentUrl.equals(recordedUrl) && timeElapsed <= maxWindowMs && metricBuilder.getMeasurementsCount() < maxMeasurements) {
            return;
        }

        flushMetric(adder, currentUrl);
    }

    private void flushMetric(EventAdder adder, String url) {
        // Empty batches are not sent, but the window restarts and the URL is updated either way.
        if (metricBuilder.getMeasurementsCount() > 0) {
            adder.addEvent(EventType.Metric, this.metricBuilder);
            resetMetric();
        }

        this.lastCaptureTime = clock.millis();
        metricBuilder.putExtra(urlKey, url);
    }

    public void onTick() {
        if (paused) {
            return;
        }

        trackFrame();
    }

    protected void recordRenderTime(long elapsedTimeMs) {
        // The comparison is strictly greater: with the 700 ms threshold, a probe posted at 1000
        // and run at 1800 gives a value of 800 stamped 1000, while a gap of exactly 700 is
        // dropped.
        if(elapsedTimeMs > slowFrameThresholdMs) {
            Metrics$Measurement.Builder measurementBuilder = Metrics$Measurement.newBuilder();
            measurementBuilder.setTimestamp(frameStartTime);
            measurementBuilder.setValue(elapsedTimeMs);
            metricBuilder.addMeasurements(measurementBuilder);
        }
    }

    public void start() {
        paused = false;
        if (this.executor != null) {
            this.executor.start();
        }
    }
}
