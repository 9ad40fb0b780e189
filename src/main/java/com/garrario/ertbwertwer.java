package com.garrario;

/**
 * Empty placeholder class.
 */
public class ertbwertwer {
}
