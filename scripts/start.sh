#!/bin/sh
# Start command: starts the stub backend (stubs/backend/server.py) on the port R.string.base_endpoint
# names, then boots the app under Robolectric from its manifest (test class StartCommand) and follows
# it to the first screen a user sees. Writes target/start/first-screen.txt (what the screen shows)
# and target/start/first-screen.png (drawn with Robolectric's native graphics), and prints the text.
cd "$(dirname "$0")/.." || exit 1
PORT=$(sed -n 's|.*name="base_endpoint"[^>]*>http://127.0.0.1:\([0-9]*\)/<.*|\1|p' src/main/res/values/strings_network.xml)
/usr/bin/python3 stubs/backend/server.py --port "$PORT" &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null' EXIT INT TERM
MAVEN_OPTS="${MAVEN_OPTS:--Xmx3g}" mvn -q test -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false "$@"
status=$?
echo "--- target/start/first-screen.txt"
cat target/start/first-screen.txt 2>/dev/null
exit $status
