CREATE TABLE TCountry (
  id VARCHAR(255),
  name VARCHAR(255),
  PRIMARY KEY (id)
);

CREATE TABLE TDepartment (
  id VARCHAR(255),
  name VARCHAR(255),
  manager VARCHAR(255),
  managerName VARCHAR(255),
  PRIMARY KEY (id)
);

CREATE TABLE TEducational (
  id VARCHAR(255),
  name VARCHAR(255),
  PRIMARY KEY (id)
);

CREATE TABLE TEmployee (
  id VARCHAR(255),
  loginname VARCHAR(255),
  name VARCHAR(255),
  age INT,
  birthday TIMESTAMP,
  gender INT,
  married INT,
  salary VARCHAR(255),
  country VARCHAR(255),
  city VARCHAR(255),
  remarks VARCHAR(255),
  school VARCHAR(255),
  createtime TIMESTAMP,
  email VARCHAR(255),
  TDepartment VARCHAR(255),
  TEducational VARCHAR(255),
  TPosition VARCHAR(255),
  PRIMARY KEY (id)
);

CREATE TABLE TForm (
  id VARCHAR(255),
  username VARCHAR(255),
  pwd VARCHAR(255),
  country VARCHAR(255),
  countrys VARCHAR(255),
  countrys2 VARCHAR(255),
  countrys3 VARCHAR(255),
  treeselect VARCHAR(255),
  birthday TIMESTAMP,
  time TIMESTAMP,
  PRIMARY KEY (id)
);

CREATE TABLE TPosition (
  id VARCHAR(255),
  name VARCHAR(255),
  TDepartment VARCHAR(255),
  PRIMARY KEY (id)
);
