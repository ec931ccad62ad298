package aibg2020.effects;

/**
 * A timed totem effect. It starts when made; Game calls callEffect once an action of either
 * player and drops the effect once its duration is below zero.
 */
public abstract class Effect {

    private int duration;

    protected Effect(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Works one tick and counts the duration down; in the call where it runs out, restores what
     * the effect changed instead.
     */
    public void callEffect() {
        // Counting down before the test gives duration N exactly N ticks: with 2, calls one and
        // two tick, and call three ends it at -1.
        duration--;
        if (duration < 0) {
            end();
        } else {
            tick();
        }
    }

    /**
     * Both hooks do nothing by default, so a subclass overrides only the side it needs.
     */
    protected void tick() {
    }

    protected void end() {
    }
}
