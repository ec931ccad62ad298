package aibg2020.entities;

/**
 * What a normal tile can hold: a part or a trap.
 */
public interface Entity {
}
