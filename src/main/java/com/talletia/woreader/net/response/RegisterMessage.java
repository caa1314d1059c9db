package com.talletia.woreader.net.response;

/**
 * Register payload of RegisterRes; no caller reads a field of it.
 */
public class RegisterMessage {
}
