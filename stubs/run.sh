#!/usr/bin/env bash
# Starts the launcher against stand-ins for the game's download server and client: builds the
# stand-in client (stubs/client) into stubs/www/Client.jar, serves stubs/www on localhost and points
# the launcher's main_link and news at it. Arguments are handed to java, e.g. -Duser.home=DIR.
# The server stops when the launcher ends.
set -eu
cd "$(dirname "$0")/.."
port=${PORT:-8765}
[ -f target/launcher.jar ] || mvn -B -q package -DskipTests
build=$(mktemp -d)
javac -d "$build" stubs/client/Client.java
jar cfe stubs/www/Client.jar Client -C "$build" .
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/www >/dev/null 2>&1 &
server=$!
trap 'kill $server; rm -rf "$build"' EXIT
sleep 1
java -Dmain_link="http://127.0.0.1:$port/Client.jar" -Dnews="http://127.0.0.1:$port/news.rss" "$@" -jar target/launcher.jar
