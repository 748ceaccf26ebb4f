package com.rscja.deviceapi.exception;

/**
 * Stand-in for the UHF reader's error when the device can't be had.
 */
public class ConfigurationException extends Exception {
}
