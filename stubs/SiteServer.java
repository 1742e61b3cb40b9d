// Stand-in for the three scraped sites (the legalbet.ru today page, the sport-express.ru live pages
// and the m.liveresult.ru tips page): serves on 127.0.0.1 pages built from a plain data file, in the
// markup the app's parsers read. Run: java stubs/SiteServer.java PORT DATAFILE, then start the app
// with -Dsites.root=http://127.0.0.1:PORT/ (see README.md).
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SiteServer {

    static final List<String[]> rows = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        for (String line : Files.readAllLines(Path.of(args[1])))
            if (!line.isBlank() && !line.startsWith("#"))
                rows.add(line.split("\\|"));

        HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String page = page(exchange.getRequestURI().getPath().split("/"));
            byte[] body = (page == null ? "Not found" : "<html><body>" + page + "</body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Serving " + rows.size() + " items on http://127.0.0.1:" + args[0] + "/");
    }

    /** The page for a path split at "/" ("", host, ...), or null when there is none. */
    static String page(String[] path) {
        String site = String.join("/", path);
        if (site.equals("/legalbet.ru/match-center/today"))
            return "<div class=\"matches-table-block\">" + groups("match", null, 1,
                    "<div class=\"matches-tv-table\"><div class=\"league-th\">%s</div>%s</div>",
                    "<div class=\"td-row\"><span class=\"time\">%3$s</span><a class=\"link\">%4$s</a>"
                    + "<span class=\"odd-td\">%5$s</span><span class=\"odd-td\">%6$s</span>"
                    + "<span class=\"odd-td\">%7$s</span></div>") + "</div>";

        if (site.equals("/m.liveresult.ru/tips"))
            return "<div class=\"tips-list\">" + groups("tip", null, 0, "%2$s",
                    "<div class=\"tips-list-tip\"><div class=\"tips-list-tip-header\">%2$s</div>"
                    + "<div class=\"tips-list-tip-teams\"><span>%3$s</span><span>%4$s</span></div>"
                    + "<div class=\"tips-list-tip-info\">%5$s</div></div>") + "</div>";

        // /www.sport-express.ru/live/SPORT/dd-MM-yyyy/: that sport's matches on that date
        if (path.length == 5 && site.startsWith("/www.sport-express.ru/live/"))
            return "<div class=\"matches\"><div class=\"matches__list\">"
                    + groups("live", path[3] + "|" + path[4], 3,
                    "<div class=\"matches-group__header\">%s</div><div class=\"matches-group__body\">"
                    + "<div class=\"matches-table\">%s</div></div>",
                    "<div class=\"match\"><span class=\"match__time-start\">%5$s</span>"
                    + "<div class=\"match__commands\"><span>%6$s</span><span>%7$s</span></div></div>")
                    + "</div></div>";

        return null;
    }

    /**
     * The rows of one kind (and, for "live", of one "sport|date"), each written with itemFormat and
     * grouped in data order by the field at groupField, each group written with groupFormat.
     */
    static String groups(String kind, String sportDate, int groupField, String groupFormat,
                         String itemFormat) {
        Map<String, StringBuilder> groups = new LinkedHashMap<>();
        for (String[] row : rows) {
            if (!row[0].equals(kind) || sportDate != null && !sportDate.equals(row[1] + "|"
                    + LocalDate.now().plusDays(Integer.parseInt(row[2]))
                    .format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))))
                continue;
            groups.computeIfAbsent(row[groupField], key -> new StringBuilder())
                    .append(String.format(itemFormat, (Object[]) row));
        }
        StringBuilder html = new StringBuilder();
        groups.forEach((name, items) -> html.append(String.format(groupFormat, name, items)));
        return html.toString();
    }
}
