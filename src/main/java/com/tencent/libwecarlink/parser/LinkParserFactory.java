/*
 * Maps a message code string to the parser that handles requests or responses for that code.
 */
package com.tencent.libwecarlink.parser;

public abstract class LinkParserFactory {
    public abstract RequestParser getRequestParser(String requestCode);

    public abstract ResponseParser getResponseParser(String requestCode);
}
