CREATE TABLE PlusFile (
  id VARCHAR(255),
  name VARCHAR(255),
  plustype VARCHAR(255),
  plussize VARCHAR(255),
  url VARCHAR(255),
  pid VARCHAR(255),
  createdate TIMESTAMP,
  updatedate TIMESTAMP,
  folder INT,
  num INT,
  PRIMARY KEY (id)
);
