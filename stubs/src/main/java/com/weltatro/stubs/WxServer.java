/*
 * STAND-IN for WeChat's server, which can't be had here: a small HTTP server on this machine, JDK only.
 *   GET  /cgi-bin/token?grant_type=client_credential&appid=..&secret=..  a new access token, valid 7200 s
 *   POST /wxa/getwxacodeunlimit?access_token=..  {"page":..,"scene":..,"width":..}  a PNG image made
 *        from the page and scene: a grid of squares drawn from their SHA-256 digest
 * Start: java -cp stubs/target/stubs-1.0.0.jar com.weltatro.stubs.WxServer [port, default 8091]
 */
package com.weltatro.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class WxServer {
    /** squares on each side of the code image */
    private static final int GRID = 16;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cgi-bin/token", exchange -> reply(exchange, "application/json",
                ("{\"access_token\":\"" + UUID.randomUUID() + "\",\"expires_in\":7200}").getBytes(StandardCharsets.UTF_8)));
        server.createContext("/wxa/getwxacodeunlimit", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String width = field(body, "width");
            reply(exchange, "image/png", qrCode(field(body, "page"), field(body, "scene"), width.isEmpty() ? 430 : Integer.parseInt(width)));
        });
        server.start();
        return server;
    }

    /**
     * The code image of a page and scene: GRID x GRID squares, each black where its bit of
     * SHA-256(page + "?" + scene) is set, on a white square of the given width.
     */
    public static byte[] qrCode(String page, String scene, int width) {
        byte[] digest;
        try {
            digest = MessageDigest.getInstance("SHA-256").digest((page + "?" + scene).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, width, width);
        graphics.setColor(Color.BLACK);
        int square = width / GRID;
        for (int i = 0; i < GRID * GRID; i++) {
            if ((digest[i / 8] >> (i % 8) & 1) == 1) {
                graphics.fillRect(i % GRID * square, i / GRID * square, square, square);
            }
        }
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A string field of a flat JSON object, "" when it is absent */
    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!matcher.find()) {
            return "";
        }
        Matcher escape = Pattern.compile("\\\\(u([0-9a-fA-F]{4})|.)").matcher(matcher.group(1));
        StringBuilder value = new StringBuilder();
        while (escape.find()) {
            String text = escape.group(2) != null ? String.valueOf((char) Integer.parseInt(escape.group(2), 16)) : escape.group(1);
            escape.appendReplacement(value, Matcher.quoteReplacement(text));
        }
        return escape.appendTail(value).toString();
    }

    private static void reply(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
