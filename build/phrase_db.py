#!/usr/bin/env python3
"""Writes the idiom game's database from src/main/assets/phrase/idioms.csv (Room's PhraseDatabase, table `phrase` of app.core.model.DataRecord):
each idiom with its four characters in subtitle, path, uri, mimeType (positions 0..3).

The app opens it with createFromAsset(TextDecoder.decode(..., 60)); that asset name is a hidden string,
so the file is written under the key the decoder gives here (td_60_0).
Usage: python3 build/phrase_db.py src/main/assets/td_60_0
"""
import os
import csv
import sqlite3
import sys

CSV = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'assets', 'phrase', 'idioms.csv')



out = sys.argv[1]
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("CREATE TABLE IF NOT EXISTS `phrase` (`rowId` INTEGER NOT NULL, `title` TEXT NOT NULL, "
           "`subtitle` TEXT NOT NULL, `path` TEXT NOT NULL, `uri` TEXT NOT NULL, `mimeType` TEXT NOT NULL, "
           "`checksum` TEXT, PRIMARY KEY(`rowId`))")
with open(CSV, encoding='utf-8') as f:
    for row in csv.DictReader(f):
        db.execute("INSERT INTO phrase VALUES (?, ?, ?, ?, ?, ?, NULL)",
                   (int(row['rowId']), row['title'], row['subtitle'], row['path'], row['uri'], row['mimeType']))
db.execute("PRAGMA user_version = 1")
db.commit()
db.close()
