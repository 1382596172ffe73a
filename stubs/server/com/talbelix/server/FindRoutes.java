// Part of the stand-in for the platform's server (see StudentServer): the web pages that the app's
// web screens (webview.*) open at the links the server gives (news, activities, find entries,
// banners), each a plain HTML page made from its row in the table webPages.
package com.talbelix.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FindRoutes {

    private FindRoutes() {
    }

    static void register(final StudentServer server) {
        for (JsonElement row : server.table("webPages")) {
            final JsonObject page = row.getAsJsonObject();
            server.route(page.get("path").getAsString(), p -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + page.get("title").getAsString() + "</title></head><body><h1>" + page.get("title").getAsString()
                    + "</h1>" + page.get("body").getAsString() + "</body></html>");
        }
    }
}
